package com.talnolio.ls.state;

import com.avaje.ebean.annotation.EnumValue;

/**
 * State of an agent installation (rebel_client.state, stored by name).
 */
public enum ClientState {
  @EnumValue("NEW") NEW,
  @EnumValue("CONFIRMED") CONFIRMED
}
