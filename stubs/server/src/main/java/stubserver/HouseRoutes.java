package stubserver;

/**
 * Stand-in server paths for house details, collections and viewings.
 */
class HouseRoutes {
    static void register(StubServer s) {
    }
}
