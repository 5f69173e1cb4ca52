package stubserver;

/**
 * Stand-in server paths for contracts, bills, property hand-over and the door lock.
 */
class ContractRoutes {
    static void register(StubServer s) {
    }
}
