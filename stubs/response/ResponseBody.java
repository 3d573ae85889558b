package response;

// Stand-in for an obfuscated library holder (origin not known, not served) whose body field is read.
public class ResponseBody {
    public Object body;
}
