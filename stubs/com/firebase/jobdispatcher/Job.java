// Stand-in for com.firebase.jobdispatcher.Job (firebase-jobdispatcher, not served here): a job is its own
// JobParameters; built with FirebaseJobDispatcher.newJobBuilder().
package com.firebase.jobdispatcher;

public final class Job implements JobParameters {

    private final String service;
    private final String tag;

    private Job(Builder builder) {
        this.service = builder.service.getName();
        this.tag = builder.tag;
    }

    @Override
    public String getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> serviceClass) {
            this.service = serviceClass;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Job build() {
            // Here a missing service or tag throws IllegalStateException; the real builder's
            // validator throws its own ValidationException instead.
            if (service == null || tag == null) throw new IllegalStateException("A job needs a service and a tag.");
            return new Job(this);
        }
    }
}
