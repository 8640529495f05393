package com.talnolio.ls.dto.json;

/**
 * Marker of the JSON responses sent to IDE clients.
 */
public interface JSONStatuses {
}
