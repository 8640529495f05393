/*
 * Groups statistics event. After the inherited properties, it adds the total group count and one
 * JSON string per group keyed by the group id. Each string holds the name, type, token and an
 * optional subnet mask. Groups that are not deleted also list their active products with user
 * counts and limits.
 */
package com.talnolio.ls.dto.reporting;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import models.AccessGroup;
import models.AccessToken;

import play.libs.Json;

public class GroupsEvent extends StatisticsEvent {

  public GroupsEvent() {
    super();
  }

  public GroupsEvent(final IdentifyAndStatsProperties props) {
    super(props);
  }

  @Override
  public String getName() {
    return "Groups";
  }

  @Override
  protected void populateProperties() {
    super.populateProperties();

    List<AccessGroup> groups = AccessGroup.all();
    addProperty("Groups.all", groups.size());
    // Each group gets its own key. For example, a group with id 7 is stored under "Groups.7".
    for (AccessGroup group : groups) {
      addProperty("Groups." + group.getId(), groupToJson(group));
    }
  }

  /**
   * Converts the group's fields to json.
   */
  private static String groupToJson(AccessGroup group) {
    ObjectNode groupJson = Json.newObject();
    groupJson.put("name", group.getName());
    groupJson.put("type", group.getLicenseTypeText());
    groupJson.put("token", group.getAuthToken());
    if (group.getSubnetMask() != null) {
      groupJson.put("subnet-mask", group.getSubnetMask());
    }

    // Deleted groups carry only a status field, so their products and counts are left out.
    if (group.isDeleted()) {
      groupJson.put("status", "DELETED");
    } else {
      // The array is attached to groupJson before it is filled, so names added later still appear
      // in the output.
      ArrayNode products = groupJson.putArray("products");
      for (AccessToken token : group.getTokens()) {
        addProductStats(groupJson, products, token, group.isUsingManagedLicense());
      }
    }

    return Json.stringify(groupJson);
  }

  private static void addProductStats(ObjectNode groupJson, ArrayNode productsJson,
      AccessToken token, boolean usingManagedLicense) {
    // Inactive tokens add nothing: no product name, no user count and no limit.
    if (token.isActive()) {
      String productName = token.getProduct().name();
      // The lower-cased short name builds the keys. For example, short name "AB" gives "users-ab"
      // and "limit-ab".
      String productShortName = token.getProduct().getShortName().toLowerCase();

      productsJson.add(productName);
      int users = countUsers(usingManagedLicense, token);
      groupJson.put("users-" + productShortName, users);
      // The limit key appears only when a maximum is set.
      if (token.getMaxUsers() != null) {
        groupJson.put("limit-" + productShortName, token.getMaxUsers());
      }
    }
  }

  /**
   * Groups on a managed license are counted by token id, while other groups use the floating-user
   * count for the token.
   */
  private static int countUsers(boolean usingManagedLicense, AccessToken token) {
    return usingManagedLicense
        ? AccessToken.findActiveManagedUsersCount(token.id)
        : AccessToken.findActiveFloatingUsersCount(token);
  }

}
