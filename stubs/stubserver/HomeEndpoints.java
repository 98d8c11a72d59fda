package stubserver;

/**
 * The stand-in backend's home endpoints (part of {@link StubServer}); each answers from {@link Store}.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;
    }
}
