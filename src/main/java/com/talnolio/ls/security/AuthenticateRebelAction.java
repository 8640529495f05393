/*
 * Authenticates client requests in a Play action before they reach the wrapped delegate. It binds
 * the request form and resolves the product, then looks up the access token. It checks email,
 * subnet and client signature in that order, and the first failure ends the request with an
 * OK-status JSON response; a known client that has no user gets a server error instead. A request
 * that passes finds or creates its user and its client record by installation guid, and stores the
 * token, client and email in the context args, where the static getters read them. The delegate
 * then runs, with retries after random delays on optimistic lock conflicts.
 */
package com.talnolio.ls.security;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.SqlUpdate;
import com.talnolio.licensing.LicenseType;
import com.talnolio.licensing.SignatureVerifier;
import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.state.ClientState;
import com.talnolio.ls.dto.json.SimpleJsonResponse;
import com.talnolio.ls.util.Base64Util;
import com.talnolio.ls.util.BooleanValues;
import com.talnolio.ls.util.ClientAddressUtil;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.persistence.OptimisticLockException;

import models.AccessGroup;
import models.AccessToken;
import models.Product;
import models.RebelClient;
import models.RebelUser;

import org.apache.commons.lang3.RandomUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.EmailValidator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.Play;
import play.api.PlayException;
import play.api.mvc.Headers;
import play.core.enhancers.PropertiesEnhancer;
import play.data.DynamicForm;
import play.data.Form;
import play.libs.F;
import play.mvc.Action;
import play.mvc.Http;
import play.mvc.Result;

import scala.collection.Iterator;

import static play.mvc.Results.internalServerError;
import static play.mvc.Results.ok;

@PropertiesEnhancer.RewrittenAccessor
@PropertiesEnhancer.GeneratedAccessor
public class AuthenticateRebelAction extends Action.Simple {

  private static final Logger logger = LoggerFactory.getLogger(AuthenticateRebelAction.class);

  @Override
  public F.Promise<Result> call(final Http.Context context) throws Throwable {
    // Headers are dumped only when trace logging and the runtime header-logging setting are both
    // on; for each header name, only the value returned by get is printed.
    if (logger.isTraceEnabled() && RuntimeSettings.getLogHttpHeaders()) {
      final Headers headers = context._requestHeader().headers();
      final Iterator<String> names = headers.keys().toList().iterator();
      logger.debug("request.host : " + context.request().host());
      logger.debug("request.remoteAddress : " + context.request().remoteAddress());
      while (names.hasNext()) {
        String headerName = names.next();
        String headerValue = headers.get(headerName).get();
        logger.debug("request-header " + headerName + " : " + headerValue);
      }
    }
    // Makes this context the thread's current one. Form.form().bindFromRequest() below, the later
    // Http.Context.current() lookups and the static getters all read the request through it, so
    // this has to run first.
    Http.Context.current.set(context);
    	
    final DynamicForm df = Form.form().bindFromRequest();

    final String token = df.get("token");
    // A missing token and a missing guid get different responses: invalid credentials here, and
    // missing credentials for the guid.
    if (token == null) {
      logger.info("Unauthorized request from ip {} - access token is null!",
          context.request().remoteAddress());
      return F.Promise.pure(ok(SimpleJsonResponse.
          getInvalidCredentialsResponse().toJson()));
    }
    final String installationGuid = df.get("guid");
    if (installationGuid == null) {
      logger.info("Unauthorized request from ip {} - installationGuid is null!",
          context.request().remoteAddress());
      return F.Promise.pure(ok(SimpleJsonResponse.
          getMissingCredentialsResponse().toJson()));
    }

    // The product defaults to JRebel and is parsed only for agent URIs or when a product parameter
    // is given. Any exception from valueOf, for example a name that matches no constant, returns
    // the missing-product response.
    String uri = context.request().uri();
    Product productForToken = Product.JRebel;
    final String productName = df.get("product");
    if (uri.contains("/agent/") || StringUtils.isNotBlank(productName)) {
      try {
        productForToken = Product.valueOf(productName);
      } catch (Exception e) {
        return F.Promise.pure(ok(SimpleJsonResponse.
            getMissingProductResponse().toJson()));
      }
    }

    //Check if the token is valid
    final AccessToken at = AccessToken.findByToken(token, productForToken);
    // An unknown token is split into two cases: if it matches an access group the response is
    // seats exhausted, otherwise invalid credentials.
    if (at == null) {
      final AccessGroup accessGroup = AccessGroup.findByToken(token);
      if (accessGroup == null) {
        logger.info("Unauthorized request from ip {} for {} - access group {} not found!",
            context.request().remoteAddress(), productForToken, token);
        return F.Promise.pure(ok(SimpleJsonResponse.
                getInvalidCredentialsResponse().toJson()));
      } else {
        logger.info("Unauthorized request from ip {} for {} - access token {} not found!",
            context.request().remoteAddress(), productForToken, token);
        return F.Promise.pure(ok(SimpleJsonResponse.
            getSeatsExhaustedResponse().toJson()));
      }
    } else {
      //save token into current context
      context.args.put("token", at);
    }

    // The email comes from the definedUserId parameter, trimmed and lowercased, or null when that
    // parameter is blank or absent.
    final String userEmail = getDefinedUserEmail(df);
    logger.debug("userEmail {}", userEmail);
    // The client is looked up by guid before the email checks, because the floating-user test
    // below needs it.
    final RebelClient existingRebelClient = RebelClient.findByGUID(installationGuid);

    // A request without an email passes only for a known guid whose client has no user or has a
    // user with a blank email; every other request needs an email that passes the validator.
    // Example: no definedUserId with an unknown guid gives the email-required response.
    if (isExistingFloatingUser(userEmail, existingRebelClient)) {
      logger.debug("Existing floating user without Email from ip {} for {} with token {}",
          context.request().remoteAddress(), productForToken, at);
    } else if (userEmail == null) {
      logger.info("Unauthorized request from ip {} for {} with token {} - Email required",
          context.request().remoteAddress(), productForToken, at);

      return F.Promise.pure(ok(SimpleJsonResponse.getEmailRequiredResponse().toJson()));
    } else if (!EmailValidator.getInstance().isValid(userEmail)) {
      logger.info("Unauthorized request from ip {} for {} - Email {} invalid",
          context.request().remoteAddress(), productForToken, userEmail);

      return F.Promise.pure(ok(SimpleJsonResponse.getInvalidEmailResponse().toJson()));
    }
    //Subnet validation
    final String clientAddress = ClientAddressUtil.resolve(Http.Context.current().request().remoteAddress());
    final String accessSubnet = at.getGroup().getSubnetMask();
    if (accessSubnet != null && !accessSubnet.trim().isEmpty()) {
      if (!ClientAddressUtil.isInSubnet(clientAddress, accessSubnet)) {
        logger.info("Unauthorized request from ip {} for {} - Invalid subnet for token {}",
            context.request().remoteAddress(), productForToken, at);
        return F.Promise.pure(ok(SimpleJsonResponse.
            getInvalidSubnetResponse().toJson()));
      }
    }

    final String clientTime = df.get("clientTime");
    final String signature = df.get("signature");
    // Signature verification is skipped while Play runs in test mode; outside it, a failed check
    // stops the request.
    if (!Play.isTest() && !verifySignature(installationGuid, clientTime, signature)) {
      logger.error("Unauthorized request from ip {} for {} - Client signature validation failed!",
          context.request().remoteAddress(), productForToken);
      return F.Promise.pure(ok(SimpleJsonResponse.
                  getSignatureErrorResponse().toJson()));
    }

    final String username = df.get("username");

    final String rebelVersion = df.get("rebelVersion");

    //Check if such rebelUser already exists
    final RebelUser existingRebelUser = RebelUser.findByEmail(userEmail, false);

    // A known client must have a user. If a different user owns the given email, the client is
    // moved to that user and saved at once.
    if (existingRebelClient != null) {
      RebelUser rebelUserFromExistingClient = existingRebelClient.getRebelUser();

      // This is reachable because the floating-user check accepts clients that have no user, and
      // such requests end here with a server error rather than a JSON response.
      if (rebelUserFromExistingClient == null) {
        //if a client is found by installationGuid, client.getRebelUser() cannot be null.
        logger.error("Unauthorized request from ip {} for {} - The database migration is not finished!",
            context.request().remoteAddress(), productForToken);

        return F.Promise.pure(internalServerError("The database migration is not finished"));
      }

      if (existingRebelUser != null && !rebelUserFromExistingClient.equals(existingRebelUser)) {
        //If a such rebel user is already present in the system & with another id than the existing one
        logger.warn("rebel user [id='{}'] found by email is not equal to one [id='{}'] in the rebel client for {}", 
        		existingRebelUser.id, rebelUserFromExistingClient.id, productForToken);
        //replace the client's user with the one found by email
        existingRebelClient.setRebelUser(existingRebelUser);
        existingRebelClient.save();
      }
    }
    RebelUser rebelUser;
    // Picks the user: the client's own user when no user matched the email, otherwise the email
    // match, which also covers a client just reassigned above. Example: a new guid with an
    // unregistered email leaves both null, so a user is created next.
    if (existingRebelClient != null && existingRebelUser == null) {
      //select current rebelUser
      rebelUser = existingRebelClient.getRebelUser();
    } else {
      rebelUser = existingRebelUser;
    }

    // Reached only when no client matched the guid, so the floating-user path was not taken and
    // userEmail is non-null and validated.
    if (rebelUser == null) {
      //Create new rebel user
      rebelUser = new RebelUser();
      rebelUser.setCreatedAt(new Date());
      rebelUser.setActive(true);
      rebelUser.setEmail(userEmail);
      rebelUser.save();
    } else {
      //Check if the user is active
      if (rebelUser.isActive() || at.getLicenseType() != LicenseType.LS_MANAGED) {
        //Update the Email if necessary (could be previously unknown)
        if (rebelUser.getEmail() == null) {
          rebelUser.setEmail(userEmail);
          rebelUser.save();
        }
      } else {
        final SimpleJsonResponse simpleJsonResponse = 
        		SimpleJsonResponse.getRebelUserBlockedResponse(rebelUser.getEmail());
        logger.info("Unauthorized request from ip {} for {} - {}",
            context.request().remoteAddress(), productForToken, simpleJsonResponse.toString());
        return F.Promise.pure(ok(simpleJsonResponse.toJson()));
      }
    }

    // A new client starts in state NEW and records the current token id.
    RebelClient rClient = existingRebelClient;
    if (rClient == null) {
    	
      //Client is not registered yet
      try {
        rClient = new RebelClient();
        rClient.setGuid(installationGuid);
        rClient.setIp(clientAddress);
        rClient.setUsername(username);
        rClient.setVersion(rebelVersion);
        rClient.setRebelUser(rebelUser);
        rClient.setProduct(productForToken);
        rClient.setState(ClientState.NEW);
        rClient.setLastTokenId(at.getId());

        logger.info("Trying to create and save new RebelClient client " +
        		"[installationGuid = {}] for {}", installationGuid, productForToken);

        // A failing save is only logged, and the unsaved object still goes into the context args
        // below.
        rClient.save();
      } catch (Exception e) {
        logger.warn("Caught exception while trying to create a new" +
        		" rebel_client during authentication for {}. " +
            "Trying to proceed." +
            "Exception-class = {}; installationGuid = {}; exception: {}",
            productForToken, e.getClass().getName(), installationGuid, e.toString());
      }
    }
    else {
      //Client is already registered: update its fields if they changed
      boolean needToUpdateClientFields = false;
      
      // A null request value never marks a change on its own. Once any field differs, though, the
      // update binds the request values for all four columns, nulls included. Example: an absent
      // username with a changed version sets username to NULL.
      if (username != null && !username.equals(rClient.getUsername())) {
        needToUpdateClientFields = true;
      }
      if (rebelVersion != null && !rebelVersion.equals(rClient.getVersion())) {
        needToUpdateClientFields = true;
      }
      if (clientAddress != null && !clientAddress.equals(rClient.getIp())) {
        needToUpdateClientFields = true;
      }
      // A change of access token alone is enough to rewrite the row, so last_token_id follows the
      // token used in the latest request.
      if (!at.getId().equals(rClient.getLastTokenId())) {
        needToUpdateClientFields = true;
      }
      
      if (needToUpdateClientFields) {
        logger.debug("Updating rebel_client row due to changes in data for {} " +
            "(installationGuid = {}, rebel.id = {}, username = {}, version = {}, ip = {}", 
            productForToken, rClient.getGuid(), rClient.getId(), 
            username, rebelVersion, clientAddress);

        // We are sending UPDATE query without going through the Ebean model so it 
        //   won't overwrite rows with old version
        String updateSqlText = "UPDATE rebel_client " +
            "SET username = :username, version = :version, ip = :ip, last_token_id = :tokenId " +
            "WHERE id = :rebelId ";
        // A failure here is logged and ignored, so the request goes on with the client as it was
        // loaded.
        try {
          SqlUpdate sqlUpdate = Ebean.createSqlUpdate(updateSqlText);
          sqlUpdate.setParameter("username", username);
          sqlUpdate.setParameter("version", rebelVersion);
          sqlUpdate.setParameter("ip", clientAddress);
          sqlUpdate.setParameter("tokenId", at.getId());
          sqlUpdate.setParameter("rebelId", rClient.getId());

          //we don't expect any exceptions here.. still, let's wrap with try-catch for additional safety
          sqlUpdate.execute();

          //If we did some low-level magic then let's not forget to update the ebean model object.
          rClient.refresh();
        } catch (Exception e) {
          logger.warn("Caught exception while trying to do low-level update " +
              "rebel's fields during authentication for {}. " +
              "Trying to proceed. Exception-class = {}; installationGuid = {}; rebel.id = {}", 
              productForToken, e.getClass().getName(), installationGuid, rClient.getId(), e);
        }
      } //if need-to-update
    } //if rClient != null

    //save client into current context
    context.args.put("rebel", rClient);
    // Holds the normalized email, which is null for a floating user.
    context.args.put("definedUserId", userEmail);

    // The delegate runs only after every check has passed.
    return callWithOptimisticLockRecovery(context);
  }

  /**
   * True only when no email was sent and the guid matches a client whose user is missing or has a
   * blank email; such clients skip the email checks.
   */
  private boolean isExistingFloatingUser(String userEmail, RebelClient rebelClient) {
    // A client without a user passes here, so the migration check below answers it.
    return userEmail == null && rebelClient != null && (rebelClient.getRebelUser() == null ||
        StringUtils.isBlank(rebelClient.getRebelUser().getEmail()));
  }

  /**
   * Blank or whitespace-only values become null; any other value is trimmed and lowercased, so "
   * AbC " gives "abc".
   */
  @Nullable
  private String getDefinedUserEmail(@Nonnull DynamicForm df) {
    final String definedUserId = StringUtils.trimToNull(df.get("definedUserId"));
    if (definedUserId != null) {
      // TODO: is it ok to lowercase / uppercase someone's email address (that might be case-sensitive?
      return definedUserId.toLowerCase();
    }
    return null;
  }


  /**
   * maxTries is 5, so the delegate runs at most five times. The counter rises on each optimistic
   * lock exception, whether thrown directly or as a Play-wrapped cause. A pass that starts with
   * the counter at 5 returns the optimistic-locking response instead of calling again. Exceptions
   * of any other type propagate unchanged.
   */
  private F.Promise<Result> callWithOptimisticLockRecovery(Http.Context context) throws Throwable {
    /*
     * Retries the delegate call with a random delay when an OptimisticLockException occurs,
     * giving up with an optimistic locking response after the maximum number of tries.
     */
    //TODO: retry on operation-specific level (i.e.: on heartbeat-processing level, etc.)
    //TODO: make those retryOptDelay as configurable values for production and with larger scale..
    final boolean doRetryOptimisticLockExceptions = true;
    final int maxRetries = 4;
    final int retryOptDelay = 100;

    final int maxTries = doRetryOptimisticLockExceptions ? maxRetries + 1 : 1;
    int consecutiveException = 0;

    do {
      try {
        // Each retry first sleeps a delay drawn from 100 inclusive up to 500 exclusive.
        if (consecutiveException > 0) {
          if (consecutiveException >= maxTries) {
            // lease_id is used only for logging and is null when the args hold no such key.
            Long leaseId = (Long) context.args.get("lease_id");
            String path = context._requestHeader().path();
            logger.info("Permanent server-side optimistic locking error.. giving up. " +
                "(lease.id = {}; path = {})", leaseId, path);
            return F.Promise.pure(
            		ok(SimpleJsonResponse.getOptimisticLockingExceptionResponse().toJson()));
          } else {
            // Let's randomize the delay to highly reduce the probability that many threads will face
            //   optimistic locking error again and again...
            int randomDelay = RandomUtils.nextInt(retryOptDelay, 5 * retryOptDelay);

            logger.debug("Optimistic locking exception for request from {}, trying again in {}",
                Http.Context.current().request().remoteAddress(),
                randomDelay);
            BooleanValues.sleep(randomDelay);
          }
        }
        return delegate.call(context);
      } catch (OptimisticLockException ole) {
        consecutiveException++;

        Long leaseId = (Long) context.args.get("lease_id");
        String path = context._requestHeader().path();
        logger.info("callWithOptimisticLockRecovery ended with unwrapped OptimisticLockException; " +
                "will try again (lease.id = {}; path = {}; " +
                "consecutive exception # {})",
            leaseId, path, consecutiveException);
        logger.debug("callWithOptimisticLockRecovery exception " +
            "(lease.id = " + leaseId + ") stack trace: ", ole);
      } catch (PlayException.ExceptionSource es) {
        // The cause must be exactly OptimisticLockException. A subclass, or any other cause, is
        // rethrown at once without a retry.
        if (es.cause != null && es.cause.getClass().equals(OptimisticLockException.class)) {
          consecutiveException++;

          Long leaseId = (Long) context.args.get("lease_id");
          String path = context._requestHeader().path();
          logger.info("callWithOptimisticLockRecovery ended with OptimisticLockException wrapped by Play; " +
                  "will try again (lease.id = {}; path = {}; consecutive exception # {})",
              leaseId, path, consecutiveException);
          logger.debug("callWithOptimisticLockRecovery exception was: {} ; wrapped exception is: {}",
              es.toString(), es.cause.toString());
          logger.debug("callWithOptimisticLockRecovery exception (lease.id = {}) stack trace: ",
              leaseId, es.cause);
        } else {
          logger.info("callWithOptimisticLockRecovery ended with wrapped Play exception: ", es.cause);
          logger.debug("Exception within callWithOptimisticLockRecovery:", es);
          //not an OptimisticLockException: rethrow
          throw es;
        }
      }
    } while (true);
  }

  /**
   * The signed data is the guid and clientTime joined by ";"; a null clientTime becomes the text
   * "null" in that string. The signature parameter is Base64-decoded before SignatureVerifier
   * checks it.
   */
  private static boolean verifySignature(final String installationGuid, final String clientTime,
                                         final String signature) {

    String dataToVerify = installationGuid + ";" + clientTime;
    final byte[] clientSignature = Base64Util.decodeBase64(signature);
    logger.debug("String probably signed by the client : " + dataToVerify);
    return SignatureVerifier.verify(dataToVerify, clientSignature);
  }

  /**
   * @return Returns the currently authenticated rebel client. 
   */
  public static RebelClient getRebelClient() {
    // Reads the entry that call stores under "rebel" in the current context, so it returns null
    // when nothing was stored.
    return (RebelClient) Http.Context.current().args.get("rebel");
  }

  /**
   * @return Returns the currently authenticated access token. 
   */
  public static AccessToken getAccessToken() {
    // Reads the entry stored under "token" by call, so it returns null when nothing was stored.
    return (AccessToken) Http.Context.current().args.get("token");
  }


}
