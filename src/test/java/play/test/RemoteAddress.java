package play.test;

/**
 * Play's Java FakeRequest has no remote-address setter: this rebuilds its wrapped request with
 * another remote address.
 */
public class RemoteAddress {

  @SuppressWarnings({"rawtypes", "unchecked"})
  public static FakeRequest from(String address, FakeRequest request) {
    play.api.test.FakeRequest f = request.fake;
    request.fake = new play.api.test.FakeRequest(f.method(), f.uri(), f.headers(), f.body(), address, f.version(), f.id(),
        f.tags(), f.secure());
    return request;
  }
}
