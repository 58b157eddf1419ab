// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by the registry);
// the app only keeps the instance and logs no event.
package com.google.firebase.analytics

class FirebaseAnalytics internal constructor()
