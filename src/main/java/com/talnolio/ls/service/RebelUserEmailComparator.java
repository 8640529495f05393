/*
 * Orders RebelUser objects by email, ignoring case, through a raw Comparator that casts both
 * arguments to RebelUser.
 */
package com.talnolio.ls.service;

import java.util.Comparator;

import models.RebelUser;

class RebelUserEmailComparator implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
    return compareByEmail((RebelUser) o1, (RebelUser) o2);
  }

  public int compareByEmail(RebelUser user1, RebelUser user2) {
    return String.CASE_INSENSITIVE_ORDER.compare(user1.getEmail(), user2.getEmail());
  }
}
