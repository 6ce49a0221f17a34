/*
 * Turns the single number official into both the base URL and the environment name, and the two
 * switches share one mapping, so a domain and its X-CHJ-Env value cannot disagree. The fields are
 * final and have no setters, so a config never changes after Builder.build. Builder starts from a
 * full set of defaults, so callers set only the values that differ.
 */
package com.jalsania.apigetway;

/**
 * Holds one base URL per environment; official picks which one getDomain() returns (1 prod, 2 qa,
 * 3 dev, 4 ontest) and which X-CHJ-Env the gateway sends. Instances come only from Builder.
 */
public class ApiConfig {

    /**
     * Builder.official only checks that this is 1 or more, so a value such as 7 is accepted and
     * reads as prod in both switches.
     */
    private final int official;

    private final String domainPROD;
    private final String domainQA;
    private final String domainDEV;
    private final String domainONTEST;

    protected ApiConfig(int official, String domainPROD, String domainQA, String domainDEV, String domainONTEST) {
        this.official = official;
        this.domainPROD = domainPROD;
        this.domainQA = domainQA;
        this.domainDEV = domainDEV;
        this.domainONTEST = domainONTEST;
    }

    public int getOfficial() {
        return official;
    }

    /**
     * 当前环境的域名, 不以 "/" 结尾 (paths are appended to it)
     */
    public String getDomain() {
        switch (official) {
            case 2: // qa
                return domainQA;
            case 3: // dev
                return domainDEV;
            case 4: // ontest
                return domainONTEST;
            // Covers 1 and every unmatched value such as 5; getEnvironment falls to prod for the
            // same values, so a 5 sends "prod" to the prod URL.
            default:
                return domainPROD;
        }
    }

    /**
     * 环境名, as X-CHJ-Env sends it: qa is sent as "test".
     */
    public String getEnvironment() {
        switch (official) {
            case 2: // qa
                return "test";
            case 3: // dev
                return "dev";
            case 4: // ontest
                return "ontest";
            default:
                return "prod";
        }
    }

    @Override
    public String toString() {
        // Lists official and all four URLs, not only the active one, so a log shows what every
        // environment would use.
        return new StringBuilder()
                .append("official : ")
                .append(Integer.toString(official)).append("\n")
                .append("domainPROD: ").append(domainPROD).append("\n")
                .append("domainQA: ").append(domainQA).append("\n")
                .append("domainDEV: ").append(domainDEV).append("\n")
                .append("domainONTEST: ").append(domainONTEST)
                .toString();
    }

    public static final class Builder {

        /**
         * Without any setter call, build gives official 1, which means the prod URL and "prod".
         */
        private int official = 1;
        private String domainProd = "https://api-app.example";
        private String domainQA = "https://api-app-test.example";
        private String domainDEV = "https://api-app-dev.example";
        private String domainONTEST = "https://api-app-ontest.example";

        public Builder official(int official) {
            // Rejects 0 and negatives. There is no upper bound, so 5 passes and then behaves as 1.
            if (official < 1) {
                throw new IllegalArgumentException("official must be 1 or higher");
            }
            this.official = official;
            return this;
        }

        public Builder domain(String val) {
            // Each domain setter refuses null and "", so getDomain never hands an empty base URL
            // to createApi. The prod setter is the one named plain domain.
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

        public ApiConfig build() {
            // Arguments go in constructor order with prod first; any value not set keeps its
            // default above.
            return new ApiConfig(official, domainProd, domainQA, domainDEV, domainONTEST);
        }
    }
}
