package controllers;

import play.mvc.Result;

import views.html.activation.ClientActivationPage;

/**
 * The page an agent's activation URL shows in a browser.
 */
public class ClientActivation extends PrettyController {

    public static Result activate(String token, String guid) {
        return ok(ClientActivationPage.instance.renderPage(request()));
    }
}
