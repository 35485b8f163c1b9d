package ody.soa.search.constant;

/**
 * Stand-in for the maker's SOA index enum (which index a profile search runs on).
 */
public enum IndexEnum {
    MP, STORE, USER
}
