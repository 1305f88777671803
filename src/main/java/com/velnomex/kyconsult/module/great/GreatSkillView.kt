/*
 * Empty view contract that GreatSkillPresent is typed against; it declares no callbacks.
 */
package com.velnomex.kyconsult.module.great

interface GreatSkillView {
}
