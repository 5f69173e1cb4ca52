package stubserver;

/**
 * Stand-in server paths for orders, bills, payments and WeChat pay.
 */
class OrderRoutes {
    static void register(StubServer s) {
    }
}
