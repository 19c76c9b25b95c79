package com.RenveRex.SnakePlain;

// Stand-in for the engine's DataBuffer; the game only declares a field of this type.
class c_DataBuffer{
}
