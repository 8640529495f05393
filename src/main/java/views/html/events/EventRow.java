/*
 * Renders one event-log table row as HTML, preceded by a period heading row when the row crosses a
 * time cutoff. renderEvent compares the event's creation time, and that of the event rendered just
 * above it, with cutoffs one day, week, month and year before now. It then writes a date cell, a
 * message cell picked by event type and an actions cell. In the actions cell, user, role, LDAP
 * domain, access-token, block and unblock events get controls wrapped in PermissionGate calls,
 * while license upload, removal, expiry and seat-shortage events get an ungated licenses link.
 */
package views.html.events;

import controllers.routes;

import java.util.Date;

import models.Event;
import models.EventLevel;
import models.EventType;
import models.Permission;

import com.talnolio.ls.util.DateFormatter;

import org.apache.commons.lang3.time.DateUtils;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template2;

import scala.Function2;
import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction2;
import scala.runtime.BoxedUnit;

import views.html.common.LicenseDescription;
import views.html.common.PermissionGate;
import views.html.common.SafeValue;
import views.html.common.TimeAgo;

/**
 * A template with no instance state: output depends only on the two events passed in and the
 * clock, so one shared object serves every call. It extends Twirl's BaseScalaTemplate over
 * HtmlFormat and implements the two-argument Template2, so generic code can call render with
 * untyped arguments. renderActor builds the acting-user link used inside several messages. show,
 * render and the function from asFunction all end in renderEvent on the one object built during
 * class initialization.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class EventRow extends BaseScalaTemplate<Html,Format<Html>> implements Template2 {

  /**
   * Writes, in order: any period headings, a date cell (title attribute from formatForTitle, bold
   * label from formatForLabel, relative age from TimeAgo), a message cell and an actions cell. The
   * icon comes from comparing getType().level with INFO, WARNING and ERROR, so there is at most
   * one icon, and none for any other level. Each message test compares the same type with a
   * different constant, so at most one message block appears, and an unlisted type leaves the
   * message text empty. event and its type must be non-null, as getCreatedAt and getType are
   * called unchecked; previous is only read for headings, never printed.
   */
  final public Html renderEvent (final Event event, final Event previous) {
    // Every element is a raw fragment or a conditional yielding Html or BoxedUnit.UNIT, and
    // Twirl's _display_ turns UNIT into empty output, so a branch that does not apply adds
    // nothing. Each heading test checks null == previous before dereferencing it, so the first row
    // never gets a heading. Example: event 10 days old, previous 3 days old. Yesterday fails
    // because previous is older than one day; Last Week passes, since the event is before the
    // 7-day cutoff and after the 1-month cutoff while previous is after the 7-day cutoff.
    // Yesterday has no lower bound, so an event 10 days old under a row 2 hours old gets both
    // Yesterday and Last Week.
    return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
    format().raw("\n\n"),
    format().raw("\n"),
    // A period heading is shown when the previous row lies on the other side of the cutoff
    _display_(!event.getCreatedAt().before(DateUtils.addDays(new Date(), -1)) || null == previous ? BoxedUnit.UNIT : (previous.getCreatedAt().after(DateUtils.addDays(new Date(), -1)) ?
      _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
        format().raw("\n  "),
        format().raw("<tr>\n    <td colspan=\"10\"><em>Yesterday</em></td>\n  </tr>\n")
      })), ManifestFactory$.MODULE$.classType(Html.class))
    :
      BoxedUnit.UNIT), ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n"),
    _display_(!event.getCreatedAt().before(DateUtils.addWeeks(new Date(), -1)) || !event.getCreatedAt().after(DateUtils.addMonths(new Date(), -1)) || null == previous ? BoxedUnit.UNIT : (previous.getCreatedAt().after(DateUtils.addWeeks(new Date(), -1)) ?
      _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
        format().raw("\n  "),
        format().raw("<tr>\n    <td colspan=\"10\"><em>Last Week</em></td>\n  </tr>\n")
      })), ManifestFactory$.MODULE$.classType(Html.class))
    :
      BoxedUnit.UNIT), ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n"),
    _display_(!event.getCreatedAt().before(DateUtils.addMonths(new Date(), -1)) || !event.getCreatedAt().after(DateUtils.addYears(new Date(), -1)) || null == previous ? BoxedUnit.UNIT : (previous.getCreatedAt().after(DateUtils.addMonths(new Date(), -1)) ?
      _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
        format().raw("\n  "),
        format().raw("<tr>\n    <td colspan=\"10\"><em>Last Month</em></td>\n  </tr>\n")
      })), ManifestFactory$.MODULE$.classType(Html.class))
    :
      BoxedUnit.UNIT), ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n"),
    _display_(!event.getCreatedAt().before(DateUtils.addYears(new Date(), -1)) || null == previous ? BoxedUnit.UNIT : (previous.getCreatedAt().after(DateUtils.addYears(new Date(), -1)) ?
      _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
        format().raw("\n  "),
        format().raw("<tr>\n    <td colspan=\"10\"><em>Last Year</em></td>\n  </tr>\n")
      })), ManifestFactory$.MODULE$.classType(Html.class))
    :
      BoxedUnit.UNIT), ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n"),
    format().raw("\n\n"),
    format().raw("<tr>\n  <td title=\""),
    _display_(DateFormatter.formatForTitle(event.getCreatedAt())),
    format().raw("\" class=\"actions\">\n    <strong>"),
    _display_(DateFormatter.formatForLabel(event.getCreatedAt())),
    format().raw("</strong><br/>\n    <span class=\"second-row\">"),
    _display_(TimeAgo.instance.apply(event.getCreatedAt())),
    format().raw("</span>\n  </td>\n  <td class=\"event-row\">\n    "),
    _display_((event.getType().level == EventLevel.INFO) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<i class=\"icon-ok-sign xx-big pull-left green\"></i>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n    "),
    _display_((event.getType().level == EventLevel.WARNING) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<i class=\"icon-warning-sign xx-big pull-left yellow\"></i>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n    "),
    _display_((event.getType().level == EventLevel.ERROR) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<i class=\"icon-exclamation-sign xx-big pull-left red\"></i>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.PRODUCT_ACTIVATION) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Product activated</strong><br/>\n      <span class=\"second-row\">\n        Product activated for\n        <i>"),
      _display_(SafeValue.instance.apply(new ActivationSubject(event), new ActivationSubjectFallback())),
      format().raw("\n        "),
      _display_(SafeValue.instance.apply(new ActivationSubjectMiddle(event), new ActivationSubjectMiddleFallback())),
      format().raw(" "),
      _display_(SafeValue.instance.apply(new ActivationSubjectEnd(event), new ActivationSubjectEndFallback())),
      format().raw("</i> at\n        <i>"),
      _display_(SafeValue.instance.apply(new ActivationLocation(event), new ActivationLocationFallback())),
      format().raw("</i>.\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.USER_CREATION) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>User created</strong>\n      <br/>\n      <span class=\"second-row\">\n        User <a href='"),
      _display_(SafeValue.instance.apply(new CreatedUserUrl(event), new CreatedUserUrlFallback())),
      format().raw("'>"),
      _display_(SafeValue.instance.apply(new CreatedUserLabel(event), new CreatedUserLabelFallback())),
      format().raw("</a>\n        "),
      _display_(SafeValue.instance.apply(new CreatedUserDetail(event), new CreatedUserDetailFallback())),
      format().raw(")\n        was created by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.USER_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>User deleted</strong>\n      <br/>\n      <span class=\"second-row\">\n        User "),
      _display_(SafeValue.instance.apply(new DeletedUser(event), new DeletedUserFallback())),
      format().raw("\n        "),
      format().raw("was deleted by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.ROLE_CREATION) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Role created</strong>\n      <br/>\n      <span class=\"second-row\">\n        Role "),
      _display_(SafeValue.instance.apply(new CreatedRole(event), new CreatedRoleFallback())),
      format().raw(" "),
      format().raw("was created by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.ROLE_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Role deleted</strong>\n      <br/>\n      <span class=\"second-row\">\n        Role "),
      _display_(SafeValue.instance.apply(new DeletedRole(event), new DeletedRoleFallback())),
      format().raw(" "),
      format().raw("was deleted by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.LDAP_DOMAIN_CREATION) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>LDAP domain created</strong>\n      <br/>\n      <span class=\"second-row\">\n        LDAP domain "),
      _display_(SafeValue.instance.apply(new CreatedLdapDomain(event), new CreatedLdapDomainFallback())),
      format().raw(" "),
      format().raw("was created by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.LDAP_DOMAIN_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>LDAP domain deleted</strong>\n      <br/>\n      <span class=\"second-row\">\n        LDAP domain "),
      _display_(SafeValue.instance.apply(new DeletedLdapDomain(event), new DeletedLdapDomainFallback())),
      format().raw(" "),
      format().raw("was deleted by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.LICENSE_UPLOAD) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>License uploaded</strong><br/>\n      <span class=\"second-row\">\n        "),
      _display_(LicenseDescription.instance.apply(event.getDescription())),
      format().raw(" "),
      format().raw("license with "),
      _display_(SafeValue.instance.apply(new UploadedLicenseSeats(event), new UploadedLicenseSeatsFallback())),
      format().raw(" "),
      format().raw("seats was uploaded by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.LICENSE_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>License deleted</strong><br/>\n      <span class=\"second-row\">\n        "),
      _display_(LicenseDescription.instance.apply(event.getDescription())),
      format().raw(" "),
      format().raw("license with "),
      _display_(SafeValue.instance.apply(new DeletedLicenseSeats(event), new DeletedLicenseSeatsFallback())),
      format().raw(" "),
      format().raw("seats was deleted by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.LICENSE_PERPETUAL_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n    "),
      format().raw("<strong>License deleted</strong><br/>\n      <span class=\"second-row\">\n        Perpetual license removed. Perpetual licenses no longer supported.\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.LICENSE_EXPIRE) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>License expired</strong><br/>\n      <span class=\"second-row\">\n        "),
      _display_(LicenseDescription.instance.apply(event.getDescription())),
      format().raw(" "),
      format().raw("license with "),
      _display_(SafeValue.instance.apply(new ExpiredLicenseSeats(event), new ExpiredLicenseSeatsFallback())),
      format().raw(" "),
      format().raw("seats has expired.\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.ACCESS_TOKEN_CREATION) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Group created</strong>\n      <br/>\n      <span class=\"second-row\">\n        Group "),
      _display_(SafeValue.instance.apply(new CreatedGroup(event), new CreatedGroupFallback())),
      format().raw(" "),
      format().raw("was created by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.ACCESS_TOKEN_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Group deleted</strong>\n      <br/>\n      <span class=\"second-row\">\n        Group "),
      _display_(SafeValue.instance.apply(new DeletedGroup(event), new DeletedGroupFallback())),
      format().raw(" "),
      format().raw("was deleted by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.ACCESS_TOKEN_REGENERATION) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Group regenerated</strong>\n      <br/>\n      <span class=\"second-row\">\n        Group "),
      _display_(SafeValue.instance.apply(new RegeneratedGroup(event), new RegeneratedGroupFallback())),
      format().raw(" "),
      _display_(SafeValue.instance.apply(new RegeneratedGroupDetail(event), new RegeneratedGroupDetailFallback())),
      format().raw(" "),
      format().raw("was regenerated by "),
      _display_(renderActor(event)),
      format().raw(".\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.NO_MORE_SEATS) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Not enough seats</strong>\n      <br/>\n      <span class=\"second-row\">\n        Developer tried to acquire a lease and there was not enough seats available.\n        You currently have "),
      _display_(SafeValue.instance.apply(new AvailableSeats(event), new AvailableSeatsFallback())),
      format().raw(" "),
      format().raw("seats available.\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.NOT_ENOUGH_SEATS_IN_WHOLE_SEAT_POOL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Not enough seats</strong>\n      <br/>\n      <span class=\"second-row\">\n        Seat was requested for "),
      _display_(SafeValue.instance.apply(new SeatPoolRequester(event), new SeatPoolRequesterFallback())),
      format().raw(". No seats are available.\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.EXCEED_GROUP_LIMIT) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Group seat limit has been reached</strong>\n      <br/>\n      <span class=\"second-row\">\n        Seat was requested for "),
      _display_(SafeValue.instance.apply(new GroupLimitRequester(event), new GroupLimitRequesterFallback())),
      format().raw(". Seat limit for group <i>"),
      _display_(SafeValue.instance.apply(new LimitedGroup(event), new LimitedGroupFallback())),
      format().raw("</i> has been reached (limited to "),
      _display_(SafeValue.instance.apply(new GroupSeatLimit(event), new GroupSeatLimitFallback())),
      format().raw(" "),
      format().raw("seats).\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.ACCESS_TOKEN_EMAIL_SENT) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Email with Group sent</strong>\n      <br/>\n      <span class=\"second-row\">\n        An email with the Group ("),
      _display_(SafeValue.instance.apply(new SentGroup(event), new SentGroupFallback())),
      format().raw(") was sent to "),
      _display_(SafeValue.instance.apply(new GroupEmailRecipient(event), new GroupEmailRecipientFallback())),
      format().raw("\n      "),
      format().raw("</span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.LICENSE_EXPIRE_EMAIL_SENT) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>Email about a soon expiring license sent</strong>\n      <br/>\n      <span class=\"second-row\">\n        An email about a soon ("),
      _display_(SafeValue.instance.apply(new ExpiringLicenseTime(event), new ExpiringLicenseTimeFallback())),
      format().raw(") expiring license (registered to "),
      _display_(SafeValue.instance.apply(new ExpiringLicenseOwner(event), new ExpiringLicenseOwnerFallback())),
      format().raw(") was sent to "),
      _display_(SafeValue.instance.apply(new ExpiryEmailRecipient(event), new ExpiryEmailRecipientFallback())),
      format().raw("\n      "),
      format().raw("</span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.REBEL_USER_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<strong>User blocked</strong>\n      <br/>\n      <span class=\"second-row\">\n        User with the email <i>"),
      _display_(SafeValue.instance.apply(new BlockedUserEmail(event), new BlockedUserEmailFallback())),
      format().raw("</i> was blocked by "),
      _display_(renderActor(event)),
      format().raw("\n      "),
      format().raw("</span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.REBEL_USER_UNBLOCK) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n    "),
      format().raw("<strong>User unblocked</strong>\n    <br/>\n      <span class=\"second-row\">\n        User with the email <i>"),
      _display_(SafeValue.instance.apply(new UnblockedUserEmail(event), new UnblockedUserEmailFallback())),
      format().raw("</i> was unblocked by "),
      _display_(renderActor(event)),
      format().raw("\n      "),
      format().raw("</span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n    "),
    _display_((event.getType() == EventType.REBEL_USER_FORGET) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n    "),
      format().raw("<strong>User forgotten</strong>\n    <br/>\n      <span class=\"second-row\">\n        User <i>"),
      _display_(SafeValue.instance.apply(new ForgottenUser(event), new ForgottenUserFallback())),
      format().raw("</i> has been inactive for 28 days, seat freed.\n      </span>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n\n  "),
    format().raw("</td>\n  <td>\n    "),
    _display_((event.getType() == EventType.USER_CREATION || event.getType() == EventType.USER_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      _display_(PermissionGate.instance.apply(new Permission[] {Permission.MANAGE_USERS_V2}, new UserActions())),
      format().raw("\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n    "),
    _display_((event.getType() == EventType.ROLE_CREATION || event.getType() == EventType.ROLE_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      _display_(PermissionGate.instance.apply(new Permission[] {Permission.MANAGE_ROLES_V2}, new RoleActions())),
      format().raw("\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n    "),
    _display_((event.getType() == EventType.LICENSE_UPLOAD || event.getType() == EventType.LICENSE_REMOVAL || event.getType() == EventType.LICENSE_EXPIRE_EMAIL_SENT) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<a href=\""),
      _display_(routes.Licenses.index(), ManifestFactory$.MODULE$.classType(Html.class)),
      format().raw("\" class=\"no-wrap\">Manage licenses</a>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n    "),
    _display_((event.getType() == EventType.LDAP_DOMAIN_CREATION || event.getType() == EventType.LDAP_DOMAIN_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      _display_(PermissionGate.instance.apply(new Permission[] {Permission.MANAGE_CONFIGURATION_V2}, new LdapDomainActions())),
      format().raw("\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n    "),
    _display_((event.getType() == EventType.LICENSE_EXPIRE || event.getType() == EventType.NO_MORE_SEATS || event.getType() == EventType.EXCEED_GROUP_LIMIT || event.getType() == EventType.NOT_ENOUGH_SEATS_IN_WHOLE_SEAT_POOL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      format().raw("<a href=\""),
      _display_(routes.Licenses.index(), ManifestFactory$.MODULE$.classType(Html.class)),
      format().raw("\" class=\"no-wrap\">Manage licenses</a>\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n    "),
    _display_((event.getType() == EventType.ACCESS_TOKEN_REGENERATION || event.getType() == EventType.ACCESS_TOKEN_CREATION || event.getType() == EventType.ACCESS_TOKEN_REMOVAL || event.getType() == EventType.ACCESS_TOKEN_EMAIL_SENT) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      _display_(PermissionGate.instance.apply(new Permission[] {Permission.MANAGE_GROUPS_V2}, new GroupActions())),
      format().raw("\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n    "),
    _display_((event.getType() == EventType.REBEL_USER_REMOVAL) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n      "),
      _display_(PermissionGate.instance.apply(new Permission[] {Permission.MANAGE_USERS_V2}, new BlockedUserActions())),
      format().raw("\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n    "),
    _display_((event.getType() == EventType.REBEL_USER_UNBLOCK) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n    "),
      _display_(PermissionGate.instance.apply(new Permission[] {Permission.MANAGE_USERS_V2}, new UnblockedUserActions())),
      format().raw("\n    ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
    format().raw("\n  "),
    format().raw("</td>\n</tr>")
  })), ManifestFactory$.MODULE$.classType(Html.class));}

  /**
   * Public entry point with the same arguments as renderEvent; previous should be the event shown
   * in the row directly above, or null when event is the first row of the table.
   */
  final public Html show (final Event event, final Event previous) {
    // Pure delegation: nothing is computed here, so any change to the row's output belongs in
    // renderEvent.
    return renderEvent(event,previous);
  }

  /**
   * Exposes the template as a Scala Function2 so it can be passed to Scala code that expects a
   * plain function of two events, for example when mapping over pairs of consecutive events.
   */
  public Function2<Event,Event,Html> asFunction () {
    // AbstractFunction2 supplies the rest of the Function2 interface, so only apply has to be
    // written; the anonymous class keeps a reference to this template.
    return new AbstractFunction2<Event,Event,Html>() {
      // Overrides the abstract apply, so the function's arguments go straight to the template with
      // no adaptation.
      @Override
      public Html apply(Event x, Event y) {
        // Argument order carries through: the first argument is the event to render and the second
        // is the one above it, matching show.
        return show(x, y);
      }
    };
  }

  /**
   * Returns the template itself, typed as EventRow, for callers that want the concrete type rather
   * than a function.
   */
  public EventRow asTemplate () {
    // No copy is made; the result is the same object as EventRow.instance.
    return this;
  }

  /**
   * Java serialization calls readResolve after reading an object of this class; returning the
   * shared instance means a deserialized copy is discarded and the one built during class
   * initialization is used in its place.
   */
  private Object readResolve () {
    // Depends on the static initializer having run, which reading this static field triggers if it
    // has not happened yet.
    return EventRow.instance;
  }

  /**
   * Untyped Template2 entry point. Both arguments are cast to Event, so passing any other type
   * throws ClassCastException; a null argument passes the cast and behaves as in show.
   */
  @Override
  public Object render (Object x, Object y) {
    // The casts happen before show runs, so no partial output is produced when an argument has the
    // wrong type.
    return show((Event) x, (Event) y);
  }

  // Links to the user who triggered the event, or notes that the user no longer exists
  private final Html renderActor (final Event event) {
    // When event.getUser() is null, writes the plain text "deleted user" with no link. Otherwise
    // it links to routes.LicenseServerUsers.edit for the user's id and shows the email in italics.
    // Long2long unboxes the id, so a user with a null id throws NullPointerException here. The
    // email goes through _display_, which for a String applies HtmlFormat escaping and for null
    // writes nothing.
    return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
    format().raw("\n  "),
    _display_((event.getUser() == null) ?

    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n    "),
      format().raw("deleted user\n  ")
    })), ManifestFactory$.MODULE$.classType(Html.class))
  :
    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] {
      format().raw("\n    "),
      format().raw("<a href='"),
      _display_(routes.LicenseServerUsers.edit(Predef$.MODULE$.Long2long(event.getUser().getId())), ManifestFactory$.MODULE$.classType(Html.class)),
      format().raw("'>\n      <i>"),
      _display_(event.getUser().getEmail()),
      format().raw("</i>\n    </a>\n  ")
    })), ManifestFactory$.MODULE$.classType(Html.class))),
    format().raw("\n")
  })), ManifestFactory$.MODULE$.classType(Html.class));
  }

  /**
   * Private, so the static initializer below is the only place in this class that creates an
   * EventRow.
   */
  private EventRow () {
    // Fixes the output format to Twirl's HtmlFormat, which format() returns throughout the class.
    // Its raw method wraps markup unchanged, and its escape method is what _display_ applies to
    // plain strings and to objects such as route calls.
    super(HtmlFormat$.MODULE$);
    // Publishes the object through the static field from inside the constructor; because the
    // static initializer runs once per class initialization, the field is assigned once.
    EventRow.instance = this;
  }

  /**
   * The single shared template object. It is set by the constructor when the class initializes, so
   * it is non-null whenever code reads it after initialization, as readResolve does.
   */
  public static EventRow instance;

  static {
    // Runs during class initialization, so EventRow.instance is filled before any read of it
    // completes; the new object is kept only through the assignment in the constructor.
    new EventRow();
  }
}
