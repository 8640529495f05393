package models;

/**
 * Severity of an event, shown as its icon.
 */
public enum EventLevel {
    INFO,
    WARNING,
    ERROR
}
