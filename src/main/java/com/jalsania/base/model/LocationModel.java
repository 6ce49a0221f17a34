package com.jalsania.base.model;

import java.io.Serializable;

/**
 * Base of the beans TrackerManger sends with a location event: their own declared fields become
 * the properties.
 */
public class LocationModel implements Serializable {
}
