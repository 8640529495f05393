/*
 * Renders the HTML fragment for one access token's row in a form, as a one-argument function that
 * takes a (token, index) pair. The index goes into every form field name as tokens[i], so a posted
 * form keeps each row's id, active, maxUsers and error slot together. The enclosing group supplies
 * the group id in each checkbox's data-simple-id. The output and escaping helpers come from the
 * IpRestrictionsPopupPage singleton, so that class's static instance must already exist when a row
 * is rendered.
 */
package views.html.activation;

import models.AccessGroup;
import models.AccessToken;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.MatchError;
import scala.Predef$;
import scala.Serializable;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import views.html.popups.IpRestrictionsPopupPage;

/**
 * Meant to be passed to a collection mapping over indexed tokens. One instance serves every row of
 * one group.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class AccessTokenRow extends AbstractFunction1 implements Serializable {

	public static final long serialVersionUID = 0L;

	/**
	 * Read on each render for group.id. It is not checked in the constructor, so a null group
	 * fails only when a row is rendered.
	 */
	private final AccessGroup group;

	/**
	 * Builds one Html value from a fixed sequence of raw markup pieces and displayed values.
	 * Displayed values go through the popup page's _display_, while raw pieces are emitted as
	 * written.
	 */
	public final Html renderRow(Tuple2<AccessToken, Object> tuple) {
		if (tuple != null) {
			AccessToken token = tuple._1();
			// The second element is read as a primitive int, so it must hold an Integer, such as
			// the position of the token in its list.
			int i = tuple._2$mcI$sp();
			// Three flags drive the attributes. An active token gets an enable box that is checked
			// and disabled. A token with a max-users restriction gets a checked restrict box. The
			// maxUsers number input is enabled only when the token is both restricted and active.
			// For example, an active token without a restriction shows an unchecked restrict box
			// and a disabled input, and a restricted but inactive token also gets a disabled
			// input. An empty branch yields BoxedUnit, which renders as nothing.
			return IpRestrictionsPopupPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { IpRestrictionsPopupPage.instance.format().raw("\n        "), IpRestrictionsPopupPage.instance.format().raw("<input type=\"hidden\" name=\"tokens["), IpRestrictionsPopupPage.instance._display_(BoxesRunTime.boxToInteger(i)), IpRestrictionsPopupPage.instance.format().raw("].id\" value=\""), IpRestrictionsPopupPage.instance._display_(token.id, ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw("\" />\n        <div class=\"control-group\">\n          <div>\n            <label class=\"checkbox\">\n              <strong>\n                <input\n                  type=\"checkbox\"\n                  data-tokenid=\""), IpRestrictionsPopupPage.instance._display_(token.id, ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw("\"\n                  data-shortproductname=\""), IpRestrictionsPopupPage.instance._display_(token.getProduct().getShortName()), IpRestrictionsPopupPage.instance.format().raw("\"\n                  data-longproductname=\""), IpRestrictionsPopupPage.instance._display_(token.getProduct().getProductName()), IpRestrictionsPopupPage.instance.format().raw("\"\n                  data-product=\""), IpRestrictionsPopupPage.instance._display_(token.getProduct(), ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw("\"\n                  data-simple-id=\"checkbox-"), IpRestrictionsPopupPage.instance._display_(token.getProduct(), ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw("-"), IpRestrictionsPopupPage.instance._display_(group.id, ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw("\"\n                  class=\"enable-token\"\n                  "), IpRestrictionsPopupPage.instance._display_(token.isActive() ? IpRestrictionsPopupPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { IpRestrictionsPopupPage.instance.format().raw("checked=\"checked\" disabled") })), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw("\n                  "), IpRestrictionsPopupPage.instance.format().raw("name=\"tokens["), IpRestrictionsPopupPage.instance._display_(BoxesRunTime.boxToInteger(i)), IpRestrictionsPopupPage.instance.format().raw("].active\" />\n                Enable "), IpRestrictionsPopupPage.instance._display_(token.getProduct().getProductName()), IpRestrictionsPopupPage.instance.format().raw(" "), IpRestrictionsPopupPage.instance.format().raw("seats\n              </strong>\n            </label>\n          </div>\n          <div style=\"padding-left: 20px ;\">\n            <label class=\"checkbox\">\n              <input type=\"checkbox\" data-tokenid=\""), IpRestrictionsPopupPage.instance._display_(token.id, ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw("\" "), IpRestrictionsPopupPage.instance._display_(token.hasMaxUsersRestriction() ? IpRestrictionsPopupPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { IpRestrictionsPopupPage.instance.format().raw("checked=\"checked\"") })), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw(" "), IpRestrictionsPopupPage.instance.format().raw("class=\"restrict-token\"> Restrict to\n            </label>\n            <span class=\"help-inline\">\n              <input type=\"number\" data-tokenid=\""), IpRestrictionsPopupPage.instance._display_(token.id, ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw("\" name=\"tokens["), IpRestrictionsPopupPage.instance._display_(BoxesRunTime.boxToInteger(i)), IpRestrictionsPopupPage.instance.format().raw("].maxUsers\" class=\"input-mini\" required=\"true\"\n                value=\""), IpRestrictionsPopupPage.instance._display_(token.getMaxUsers(), ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw("\" min=\"0\" max=\"999999\" maxlength=\"6\"\n                "), IpRestrictionsPopupPage.instance._display_(token.hasMaxUsersRestriction() && token.isActive() ? BoxedUnit.UNIT : IpRestrictionsPopupPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { IpRestrictionsPopupPage.instance.format().raw("disabled=\"disabled\"") })), ManifestFactory$.MODULE$.classType(Html.class)), ManifestFactory$.MODULE$.classType(Html.class)), IpRestrictionsPopupPage.instance.format().raw("> concurrent users.\n            </span>\n            <div class=\"alert alert-error hide\" name=\"tokens["), IpRestrictionsPopupPage.instance._display_(BoxesRunTime.boxToInteger(i)), IpRestrictionsPopupPage.instance.format().raw("].maxUsers-error\" style=\"margin-top:10px\"></div>\n          </div>\n        </div>\n      ") })), ManifestFactory$.MODULE$.classType(Html.class));
		} else {
			// Only a null pair reaches this branch; any non-null pair is rendered.
			throw new MatchError(tuple);
		}
	}

	@Override
	public final Object apply(Object o) {
		// The cast is unchecked, so a non-Tuple2 argument throws ClassCastException here. A tuple
		// with a non-Integer second element fails later, in renderRow.
		return renderRow((Tuple2<models.AccessToken, Object>) o);
	}

	/**
	 * Captures the group for all rows rendered by this instance.
	 */
	public AccessTokenRow(AccessGroup group) {
		super();
		this.group = group;
	}

}
