// Stand-in for Firebase's ComponentRegistrar (com.google.firebase:firebase-components, not on the class path): a
// registrar lists the components it declares. Only the member the app calls.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
