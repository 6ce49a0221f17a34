package backend;

/** Puts the tracker's paths of the backend stand-in back after a test has replaced one. */
public final class TrackRoutesAccess {

    private TrackRoutesAccess() {
    }

    public static void restore(Backend backend) {
        TrackRoutes.register(backend);
    }
}
