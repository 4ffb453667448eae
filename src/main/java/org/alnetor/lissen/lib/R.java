package org.alnetor.lissen.lib;

public final class R {

    private R() {
    }
}
