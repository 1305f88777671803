/*
 * Holds one process-wide Logger in a static field; setLogger replaces it for every later getLogger
 * caller.
 */
package cc.velnomex.kymeditation.photoview.log;

/**
 * 日志的全局管理类,默认使用LoggerDefault
 */
public final class LogManager {
    private static Logger logger = new LoggerDefault();

    public static void setLogger(Logger logger) {
        LogManager.logger = logger;
    }

    public static Logger getLogger() {
        return logger;
    }
}
