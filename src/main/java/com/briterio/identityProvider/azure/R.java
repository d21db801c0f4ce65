package com.briterio.identityProvider.azure;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int btnLogin = 2131361966;
        public static final int btnSkip = 2131361984;
        public static final int container = 2131362065;
        public static final int imgIntake = 2131362304;

        private id() {
        }
    }

    public static final class layout {
        public static final int azure_intro_fragment = 2131558437;

        private layout() {
        }
    }

    public static final class raw {
        public static final int auth_config = 2131886080;

        private raw() {
        }
    }

    public static final class string {
        public static final int cognitoRegion = 2131951795;

        private string() {
        }
    }
}
