package com.prilania.fed.liutopia.model.responsebody;

import java.io.Serializable;

/**
 * Body type of an AccountApi/AmpApi call that no screen makes, so it carries no fields.
 */
public class DeviceInfoRes implements Serializable {
}
