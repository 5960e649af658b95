// Stand-in for the app framework's service base type.
package com.tuya.smart.api.service;

public abstract class MicroService {
}
