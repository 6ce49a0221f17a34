package com.jalsania.base.model;

import java.io.Serializable;

/**
 * Base of the beans TrackerManger sends as event properties: their own declared fields become
 * the properties.
 */
public class TrackerModel implements Serializable {
}
