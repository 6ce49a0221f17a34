package com.prilania.fed.liutopia.rb.view.record;

import com.google.gson.JsonElement;

import backend.Backend;

final class RbScreensData {

    private RbScreensData() {
    }

    /** The id the stand-in gave the customer of that name. */
    static String customerId(Backend backend, String name) {
        for (JsonElement e : backend.table("rb_customers")) {
            if (name.equals(e.getAsJsonObject().get("customerName").getAsString())) {
                return e.getAsJsonObject().get("customerAccountId").getAsString();
            }
        }
        throw new AssertionError(name);
    }
}
