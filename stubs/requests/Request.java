// Stand-in for Glide's Request (com.bumptech.glide.request.Request; Glide is not among the served
// libraries): the type ClientStreamHolder's request tracker holds. Its calls go to SingleRequest.
package requests;

public interface Request {
}
