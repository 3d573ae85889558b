package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

// Stand-in for Firebase's ComponentMonitor (not served): rewrites a registrar's components before registration.
public interface RegistrarProcessor {
    List wrapComponents(ComponentRegistrar registrar);
}
