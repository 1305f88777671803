package com.dalnotra.kotlin.entity.body;

/**
 * Body of the tea-party identity save request; no caller fills it yet.
 */
public class PartyIdentifySaveBody {
}
