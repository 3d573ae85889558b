package deps;

// Stand-in for an obfuscated SDK marker interface (not served); it declares no method.
public interface InstanceProvider {
}
