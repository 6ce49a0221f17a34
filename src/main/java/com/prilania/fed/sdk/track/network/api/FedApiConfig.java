/*
 * Holds one numeric environment selector and a base URL for each of six environments, and picks
 * the URL the SDK talks to. The nested Builder starts from built-in defaults: selector 1 and a
 * preset URL per environment. It lets callers override the selector and four of the URLs,
 * validating each, and then passes everything to the protected constructor. getDomain maps the
 * selector to a URL, falling back to production for 1 or any unknown value. FedBaseApi.create runs
 * a parallel switch to name the environment header, so the two switches must stay in step.
 */
package com.prilania.fed.sdk.track.network.api;

import android.content.Context;

public class FedApiConfig {

    /**
     * Environment selector: 2 through 6 each pick a non-production URL in getDomain, and every
     * other value, including the default 1, picks production.
     */
    private final int official;

    private final String domainPROD;
    private final String domainQA;
    private final String domainDEV;
    private final String domainONTEST;
    private final String domainTESTONE;
    private final String domainTESTTWO;


    /**
     * Protected, so instances come through Builder.build. No argument is checked here; validation
     * lives only in the Builder setters.
     */
    protected FedApiConfig(int official, String domainPROD, String domainQA, String domainDEV, String domainONTEST, String domainTESTONE, String domainTESTTWO) {

        this.official = official;
        this.domainPROD = domainPROD;
        this.domainQA = domainQA;
        this.domainDEV = domainDEV;
        this.domainONTEST = domainONTEST;
        this.domainTESTONE = domainTESTONE;
        this.domainTESTTWO = domainTESTTWO;
    }


    public int getOfficial() {
        return official;
    }

    public String getDomain() {
        // Example: official 4 returns domainONTEST, while official 1 or 7 both reach default and
        // return domainPROD.
        switch (official) {
            case 2: // qa
                return domainQA;
            case 3: // dev
                return domainDEV;
            case 4: // ontest
                return domainONTEST;
            case 5: // testone
                return domainTESTONE;
            case 6: // testtwo
                return domainTESTTWO;
            default:
                return domainPROD;
        }
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("official : ")
                .append(Integer.toString(official)).append("\n")
                .append("domainPROD: ").append(domainPROD).append("\n")
                .append("domainQA: ").append(domainQA).append("\n")
                .append("domainDEV: ").append(domainDEV).append("\n")
                .append("domainONTEST: ").append(domainONTEST).append("\n")
                .append("domainTESTONE: ").append(domainTESTONE).append("\n")
                .append("domainTESTTWO: ").append(domainTESTTWO)
                .toString();
    }


    /**
     * Mutable accumulator whose setters return this so calls chain. build can be called
     * repeatedly, and each call makes a new config from the current field values.
     */
    public static final class Builder {

        private String domainProd;
        private String domainQA;
        private String domainDEV;
        private String domainONTEST;
        private String domainTESTONE;
        private String domainTESTTWO;
        private int official;

        /**
         * Reads the static application context that a FedBaseApi constructor stores.
         * initializeBuilder ignores the context, so its value does not affect the defaults.
         */
        public Builder() {
            this(FedTrackApi.mApplicationContext);
        }

        Builder(Context context) {
          initializeBuilder(context);
        }

        private void initializeBuilder(Context context) {

            // 1 has no case in getDomain, so the default config resolves to the production URL.
            this.official = 1;
            this.domainProd = "https://api-app.vendor.example";
            this.domainQA = "https://iot-api-app-test.vendor.example";
            this.domainDEV = "https://iot-api-app-dev.vendor.example";
            this.domainONTEST = "https://iot-api-app-ontest-b.vendor.example";
            this.domainTESTONE = "https://iot-api-app-testone.vendor.example";
            this.domainTESTTWO = "https://bcs-api-app-testtwo.vendor.example";
        }

        public Builder official(int official) {
            // Rejects 0 and negatives. Values above 6 pass the check and resolve to production
            // through the default branch.
            if (official < 1) {
                throw new IllegalArgumentException("official must be 1 or higher");
            }
            this.official = official;
            return this;
        }

        /**
         * Sets the production URL used for official 1 or any unrecognized value. Null and empty
         * are rejected, so a Builder-made config never carries an empty production URL.
         */
        public Builder domain(String val) {
            if (val == null || val.isEmpty()) {
                throw new IllegalArgumentException("A non-empty domain must be provided");
            }

            this.domainProd = val;
            return this;
        }

        public Builder domainQA(String val) {
            if (val == null || val.isEmpty()) {
                throw new IllegalArgumentException("A non-empty domainQA must be provided");
            }

            this.domainQA = val;
            return this;
        }

        public Builder domainDEV(String val) {
            if (val == null || val.isEmpty()) {
                throw new IllegalArgumentException("A non-empty domainDEV must be provided");
            }

            this.domainDEV = val;
            return this;
        }

        public Builder domainONTEST(String val) {
            if (val == null || val.isEmpty()) {
                throw new IllegalArgumentException("A non-empty domainONTEST must be provided");
            }

            this.domainONTEST = val;
            return this;
        }


        /**
         * TESTONE and TESTTWO have no setters here, so they always keep the values from
         * initializeBuilder.
         */
        public FedApiConfig build() {
            return new FedApiConfig(official, domainProd, domainQA, domainDEV, domainONTEST, domainTESTONE, domainTESTTWO);
        }
    }   
}
