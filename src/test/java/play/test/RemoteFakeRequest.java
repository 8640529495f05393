package play.test;

/**
 * Play's Java FakeRequest has no setter for the remote address: this rebuilds its wrapped request with another one.
 */
public class RemoteFakeRequest {

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static FakeRequest from(String remoteAddress, FakeRequest request) {
    play.api.test.FakeRequest f = request.fake;
    request.fake = new play.api.test.FakeRequest(f.method(), f.uri(), f.headers(), f.body(), remoteAddress,
        f.version(), f.id(), f.tags(), f.secure());
    return request;
  }
}
