package stubserver;

/**
 * Stand-in server paths for the home page, house search, region phones and entrusts.
 */
class HomeRoutes {
    static void register(StubServer s) {
    }
}
