/*
 * Renders the page of one access group, looked up by id, for a logged-in user. When no group has
 * that id, it answers 404 with a plain message.
 */
package controllers;

import be.objectify.deadbolt.java.actions.SubjectPresent;

import models.AccessGroup;

import play.mvc.Result;

import views.html.page.AccessGroupTemplate;

/**
 * The page of one access group.
 */
@SubjectPresent
public class AccessGroups extends BaseController {

  public static Result getGroup(long id) {
    AccessGroup group = AccessGroup.findById(id);
    if (group == null) {
      return notFound("Group not found.");
    }
    return ok(AccessGroupTemplate.render(group));
  }

}
