package controllers;

import be.objectify.deadbolt.java.actions.SubjectPresent;

import com.talnolio.ls.events.EventRecorder;

import play.mvc.Result;

import views.html.events.index;

@SubjectPresent
public class Events extends BaseController {

  /** Number of events per page */
  private static final int PAGE_SIZE = 100;

    /**
     * Shows one page of events.
     *
     * @return page of events
     */
    public static Result index(int page, String sortBy, String order) {
        // page, sortBy and order are passed to findPage and also echoed to the view, so paging
        // links keep the current sort.
        return ok(index.render(EventRecorder.findPage(page, PAGE_SIZE, sortBy, order),page, sortBy, order));
    }

}
