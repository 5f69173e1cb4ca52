package stubserver;

/**
 * Stand-in server paths for the landlord's houses.
 */
class LandlordRoutes {
    static void register(StubServer s) {
    }
}
