package com.talnolio.ls.events;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.PagedList;

import java.util.Date;
import java.util.List;
import java.util.Map;

import models.Event;
import models.EventType;
import models.LicenseServerUser;

import play.libs.Json;

/**
 * Records events shown on the dashboard and in the events history. The description is the subject as a JSON object.
 */
public class EventRecorder {

  /**
   * The user may be null (no web user behind the event).
   */
  public static void record(EventType type, LicenseServerUser user, Object subject) {
    Event event = new Event();
    event.setType(type);
    event.setUser(user);
    event.setDescription(Json.toJson(subject).toString());
    event.setCreatedAt(new Date());
    Ebean.save(event);
  }

  /**
   * Records the event unless one of the same type was recorded after the given date.
   */
  public static void recordEvent(EventType type, LicenseServerUser user, Map<String, Object> data, Date since) {
    if (Ebean.find(Event.class).where().eq("type", type).gt("createdAt", since).findCount() == 0) {
      record(type, user, data);
    }
  }

  /**
   * The newest events, newest first.
   */
  public static List<Event> recentEvents(int count) {
    return Ebean.find(Event.class).orderBy("createdAt desc").setMaxRows(count).findList();
  }

  public static PagedList<Event> findPage(int page, int pageSize, String sortBy, String order) {
    // Only the sortable columns and directions reach the query; anything else sorts newest first.
    return Ebean.find(Event.class).where()
        .orderBy(("type".equals(sortBy) ? "type" : "createdAt") + ("asc".equals(order) ? " asc" : " desc"))
        .setFirstRow(page * pageSize)
        .setMaxRows(pageSize)
        .findPagedList();
  }
}
