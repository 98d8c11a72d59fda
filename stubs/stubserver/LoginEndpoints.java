package stubserver;

/**
 * The stand-in backend's login endpoints (part of {@link StubServer}); each answers from {@link Store}.
 */
final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;
    }
}
