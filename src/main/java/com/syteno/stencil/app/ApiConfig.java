/*
 * Holds one nested type, EnvConfig, and neither declares any members.
 */
package com.syteno.stencil.app;

public class ApiConfig {

    public static class EnvConfig {
    }
}
