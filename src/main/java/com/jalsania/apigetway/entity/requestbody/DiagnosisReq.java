package com.jalsania.apigetway.entity.requestbody;

import java.io.Serializable;

/**
 * Body of the network diagnosis upload (UniversalApi.diagnosis). No line of the app fills it, so
 * it carries no fields of its own.
 */
public class DiagnosisReq implements Serializable {
}
