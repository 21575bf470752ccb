/*
 * Lists logging levels from DEBUG through ERROR, plus NONE.
 */
package app.log;

public enum LogLevel{
    DEBUG, INFO, ERROR, NONE;

    LogLevel() {}
}
