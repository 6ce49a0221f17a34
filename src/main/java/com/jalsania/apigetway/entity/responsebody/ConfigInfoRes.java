package com.jalsania.apigetway.entity.responsebody;

import java.io.Serializable;

/**
 * Data of the config lookup (UniversalApi.configs). No line of the app reads it, so it carries no
 * fields of its own.
 */
public class ConfigInfoRes implements Serializable {
}
