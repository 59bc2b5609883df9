/*
 * Three message categories: instruction, sub-instruction and error, carrying no data.
 */
package com.evnefen.livenessdetection.enums;

public enum MessageType {
    Instruction,
    SubInstruction,
    Error
}
