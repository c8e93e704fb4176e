package com.solnetro.base.data.api.contact.advanced_search;

/**
 * One entry of the "level" list sent in an AdvanceSearchRequest and read back in an AdvanceSearchResult.
 */
public class Level {
}
