package com.solnetro.base.data.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Block {

  @PrimaryKey(autoGenerate = true)
  public int _id = 1;

  public String number = "";
}
