// Stand-in for the AMap SDK (no map service behind it): the app only fetches the projection and
// calls nothing on it, so it has no members.
package com.amap.api.maps;

public final class Projection {
    Projection() {
    }
}
