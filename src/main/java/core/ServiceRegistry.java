package core;

import loader.UriLoader;

/**
 * Process-wide services, reached through instance.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    /**
     * One UriLoader for the process, made with the single instance.
     */
    public final UriLoader uriLoader = new UriLoader();
}
