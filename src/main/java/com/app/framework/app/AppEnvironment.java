/*
 * Reports the server-choice flag, which starts as true for the primary server.
 */
package com.app.framework.app;

/**
 * 运行环境：使用主服务器还是备用服务器
 */
public class AppEnvironment {

    private static boolean primaryServer = true;

    public static boolean isPrimaryServer() {
        return primaryServer;
    }
}
