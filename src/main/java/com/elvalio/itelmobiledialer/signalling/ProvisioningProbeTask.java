package com.elvalio.itelmobiledialer.signalling;

/** The probe of the provisioning servers (ImBackendTask case 19) for one client. */
public final class ProvisioningProbeTask {

    public final ProvisioningClient client;

    public ProvisioningProbeTask(ProvisioningClient client) {
        this.client = client;
    }
}
