/*
 * Lazy singleton that loads host.properties from the assets on the first getInstance call and
 * answers host lookups by key.
 */
package com.solvero.zhumadian.config;

import com.solvero.zhumadian.base.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Hosts read from assets/host.properties; a system property of the same key overrides the file.
 */
public class HostConfig {
    private static HostConfig instance;
    private final Properties hosts = new Properties();

    private HostConfig() {
        // Needs BaseApplication.onCreate to have run. A missing file becomes an
        // IllegalStateException.
        try (InputStream in = BaseApplication.getAppContext().getAssets().open("host.properties")) {
            hosts.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("host.properties missing", e);
        }
    }

    public static synchronized HostConfig getInstance() {
        if (instance == null) {
            instance = new HostConfig();
        }
        return instance;
    }

    public String getHost(String key) {
        // The file's value is only the default, so a system property set under the same key wins.
        // The result is null when neither source has the key.
        return System.getProperty(key, hosts.getProperty(key));
    }
}
